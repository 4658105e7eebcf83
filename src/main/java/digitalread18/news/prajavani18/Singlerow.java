/*
 * Plain holder for a row's title, image string and an integer value.
 */
package digitalread18.news.prajavani18;

class Singlerow {

    String title;
    String img;
    int i;

    Singlerow(String title, String img, int i) {
        this.title = title;
        this.img = img;
        this.i = i;
    }

}
